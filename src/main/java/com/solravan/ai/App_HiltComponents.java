/*
 * Declares the Dagger component tree that Hilt uses for this app. SingletonC is the root. ServiceC
 * and ActivityRetainedC hang from it. ActivityRetainedC parents ActivityC and ViewModelC,
 * ActivityC parents FragmentC and ViewC, and FragmentC parents ViewWithFragmentC. Each small
 * builder module names a child in its `subcomponents` attribute and binds that child's Builder to
 * Hilt's builder interface, so the parent can hand out builders for it. Hilt's component managers
 * reach those builders through the entry-point interfaces that each component implements.
 */
package com.solravan.ai;

import com.common.foundation.net.di.NetWorkModule;
import com.common.foundation.web.WebViewActivity_GeneratedInjector;
import com.common.foundation.web.WebViewViewModel_HiltModules;
import com.solravan.ai.data.db.di.DatabaseModule;
import com.solravan.ai.feature.SavedActivity_GeneratedInjector;
import com.solravan.ai.feature.about.ContactUsActivity_GeneratedInjector;
import com.solravan.ai.feature.about.ContactUsViewModel_HiltModules;
import com.solravan.ai.feature.account.AccountsActivity_GeneratedInjector;
import com.solravan.ai.feature.billing.GiftCodeActivity_GeneratedInjector;
import com.solravan.ai.feature.billing.PremiumPlanActivity_GeneratedInjector;
import com.solravan.ai.feature.billing.PremiumPurchaseActivity_GeneratedInjector;
import com.solravan.ai.feature.chat.ChatActivity_GeneratedInjector;
import com.solravan.ai.feature.chat.ChatViewModel_HiltModules;
import com.solravan.ai.feature.chat.setting.ChatSettingActivity_GeneratedInjector;
import com.solravan.ai.feature.chat.setting.ChatSettingViewModel_HiltModules;
import com.solravan.ai.feature.home.HomeActivity_GeneratedInjector;
import com.solravan.ai.feature.home.HomeViewModel_HiltModules;
import com.solravan.ai.feature.home.topic.LikeViewModel_HiltModules;
import com.solravan.ai.feature.home.topic.SavedDetailViewModel_HiltModules;
import com.solravan.ai.feature.home.topic.TopicDetailActivity_GeneratedInjector;
import com.solravan.ai.feature.home.topic.TopicDetailViewModel_HiltModules;
import com.solravan.ai.feature.login.Intro2Activity_GeneratedInjector;
import com.solravan.ai.feature.login.LoginActivity_GeneratedInjector;
import com.solravan.ai.feature.login.LoginViewModel_HiltModules;
import com.solravan.ai.feature.preferences.PreferencesActivity_GeneratedInjector;
import com.solravan.ai.feature.preferences.PreferencesViewModel_HiltModules;
import com.solravan.ai.feature.role.SwitchRoleActivity_GeneratedInjector;
import com.solravan.ai.feature.role.SwitchRoleViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_RetainedActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder for the nested components and modules only; nothing here carries state of its own.
 */
public final class App_HiltComponents {
  /**
   * Private so the holder is never instantiated.
   */
  private App_HiltComponents() {
  }

  /**
   * Installed in SingletonC, so services get a builder for ServiceC from the root component.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Lets a request for ServiceComponentBuilder be satisfied by ServiceC.Builder without any
     * wrapper.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ActivityRetainedC a direct child of the root.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Exposed to Hilt through the ActivityRetainedComponentBuilderEntryPoint that SingletonC
     * implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so every ActivityC is created beneath a retained component.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, so ViewModelC instances are siblings of ActivityC rather
   * than children of it.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so views attached directly to an activity get a ViewC.
   */
  @Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC; FragmentC is created from the activity's component.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, so only views inside fragments get ViewWithFragmentC.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          DatabaseModule.class,
          NetWorkModule.class,
          ServiceCBuilderModule.class,
          ActivityRetainedCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Declares no modules, so a service sees only what SingletonC provides.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Holds one KeyModule for each of the eleven view models, while ViewModelC holds the matching
   * BindsModule. Each view model therefore appears in both lists, and the two lists must be kept
   * in step. The LifecycleModule supplies the retained lifecycle that the implemented entry point
   * exposes.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ChatSettingViewModel_HiltModules.KeyModule.class,
          ChatViewModel_HiltModules.KeyModule.class,
          ContactUsViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LikeViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          PreferencesViewModel_HiltModules.KeyModule.class,
          SavedDetailViewModel_HiltModules.KeyModule.class,
          SwitchRoleViewModel_HiltModules.KeyModule.class,
          TopicDetailViewModel_HiltModules.KeyModule.class,
          WebViewViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Reached via the entry point in SingletonC whenever an activity needs its retained component.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One injector interface per activity, fifteen in all, gives Hilt an inject method for each of
   * those activity types. An activity missing from this list has no injection method on this
   * component. DefaultViewModelFactories.ActivityEntryPoint and the ActivityCreatorEntryPoint let
   * the activity obtain Hilt's view model factory.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_RetainedActivityModule.class
      }
  )
  public abstract static class ActivityC implements ChatActivity_GeneratedInjector,
      ChatSettingActivity_GeneratedInjector,
      ContactUsActivity_GeneratedInjector,
      HomeActivity_GeneratedInjector,
      Intro2Activity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      PremiumPlanActivity_GeneratedInjector,
      PremiumPurchaseActivity_GeneratedInjector,
      GiftCodeActivity_GeneratedInjector,
      PreferencesActivity_GeneratedInjector,
      SavedActivity_GeneratedInjector,
      SwitchRoleActivity_GeneratedInjector,
      TopicDetailActivity_GeneratedInjector,
      AccountsActivity_GeneratedInjector,
      WebViewActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Obtained through ActivityComponentBuilderEntryPoint on ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Built per view model request. The BindsModules put each view model into the map read by
   * HiltViewModelFactory through ViewModelFactoriesEntryPoint, and HiltViewModelFactory's
   * ViewModelModule supplies what that factory needs here.
   */
  @Subcomponent(
      modules = {
          ChatSettingViewModel_HiltModules.BindsModule.class,
          ChatViewModel_HiltModules.BindsModule.class,
          ContactUsViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LikeViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          PreferencesViewModel_HiltModules.BindsModule.class,
          SavedDetailViewModel_HiltModules.BindsModule.class,
          SwitchRoleViewModel_HiltModules.BindsModule.class,
          TopicDetailViewModel_HiltModules.BindsModule.class,
          WebViewViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound in ViewModelCBuilderModule, which lives in ActivityRetainedC, so a view model's
    // dependencies come from the retained scope, not from an activity instance.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * No modules of its own; a view sees its activity's bindings.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Handed out through ViewComponentBuilderEntryPoint on ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * No fragment injectors are listed, so this component serves the view model factories
   * (FragmentEntryPoint) and builds ViewWithFragmentC for views inside fragments.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Handed out through FragmentComponentBuilderEntryPoint on ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Leaf of the tree, with no modules and no children.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Bound in ViewWithFragmentCBuilderModule and reached through the entry point that FragmentC
     * implements.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
