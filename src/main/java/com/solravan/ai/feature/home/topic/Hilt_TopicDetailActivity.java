/*
 * Wires TopicDetailActivity into Hilt. A context listener added in the constructor calls inject.
 * inject looks up the component through a manager that is built lazily with double-checked locking
 * and casts it to the TopicDetailActivity injector. The overrides of onCreate and onDestroy set up
 * and clear the saved-state handle holders. View models come from Hilt's factory, which wraps the
 * inherited one.
 */
package com.solravan.ai.feature.home.topic;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.common.foundation.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of TopicDetailActivity. Injects it through TopicDetailActivity_GeneratedInjector as soon as its context is
 * available, and gives its view models Hilt's factory.
 */
public abstract class Hilt_TopicDetailActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Assigned the first time componentManager is called; volatile so the read outside the lock sees
   * a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Registering the listener at construction means the fields are injected during creation, once a
   * context is available.
   */
  Hilt_TopicDetailActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holders are set up only if the application is a Hilt component manager.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager().initSavedStateHandleHolders();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    componentManager().clearSavedStateHandleHolders();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // One unlocked check for speed once the manager exists, then a locked re-check so that racing
    // threads create only one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // Set before injecting, so the fields are filled only once per instance.
    if (!injected) {
      injected = true;
      ((TopicDetailActivity_GeneratedInjector) this.generatedComponent()).injectTopicDetailActivity(UnsafeCasts.<TopicDetailActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models that Hilt does not provide are built by the inherited factory given here.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
