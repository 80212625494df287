/*
 * Stand-in for MMKV (com.tencent.mmkv.MMKV). MMKV's published AAR holds only Android native code,
 * which the host JVM that builds and tests the app cannot load, so this class takes its place with
 * just the members the app calls. It does the real work: a key-value store kept in a file under the
 * app's files directory, read at initialize and written again on each change.
 */
package com.tencent.mmkv;

import android.content.Context;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

public class MMKV {

  /** The one store; initialize points it at its file, so instances handed out earlier follow. */
  private static final MMKV DEFAULT = new MMKV();

  private HashMap<String, Object> values = new HashMap<>();
  private File file;

  /** Opens the default store in filesDir/mmkv and returns that folder's path. */
  public static String initialize(Context context) {
    File root = new File(context.getFilesDir(), "mmkv");
    root.mkdirs();
    DEFAULT.load(new File(root, "mmkv.default"));
    return root.getAbsolutePath();
  }

  public static MMKV defaultMMKV() {
    if (DEFAULT.file == null) {
      throw new IllegalStateException("MMKV.initialize(context) has not been called");
    }
    return DEFAULT;
  }

  @SuppressWarnings("unchecked")
  private synchronized void load(File storeFile) {
    file = storeFile;
    values = new HashMap<>();
    if (!file.exists()) {
      return;
    }
    try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
      values = (HashMap<String, Object>) in.readObject();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  private void save() {
    try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
      out.writeObject(values);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  private synchronized boolean put(String key, Object value) {
    values.put(key, value);
    save();
    return true;
  }

  private synchronized Object get(String key) {
    return values.get(key);
  }

  public boolean encode(String key, String value) {
    return put(key, value);
  }

  public boolean encode(String key, boolean value) {
    return put(key, value);
  }

  public boolean encode(String key, int value) {
    return put(key, value);
  }

  public boolean encode(String key, long value) {
    return put(key, value);
  }

  public boolean encode(String key, float value) {
    return put(key, value);
  }

  /** Each decode returns the default when the key is absent or holds another type. */
  public String decodeString(String key, String defaultValue) {
    Object value = get(key);
    return value instanceof String ? (String) value : defaultValue;
  }

  public boolean decodeBool(String key, boolean defaultValue) {
    Object value = get(key);
    return value instanceof Boolean ? (Boolean) value : defaultValue;
  }

  public int decodeInt(String key, int defaultValue) {
    Object value = get(key);
    return value instanceof Integer ? (Integer) value : defaultValue;
  }

  public long decodeLong(String key, long defaultValue) {
    Object value = get(key);
    return value instanceof Long ? (Long) value : defaultValue;
  }

  public float decodeFloat(String key, float defaultValue) {
    Object value = get(key);
    return value instanceof Float ? (Float) value : defaultValue;
  }

  public synchronized boolean containsKey(String key) {
    return values.containsKey(key);
  }

  public synchronized void removeValueForKey(String key) {
    values.remove(key);
    save();
  }

  public synchronized void removeValuesForKeys(String[] keys) {
    for (String key : keys) {
      values.remove(key);
    }
    save();
  }

  public MMKV remove(String key) {
    removeValueForKey(key);
    return this;
  }
}
