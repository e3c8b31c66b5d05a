/*
 * Singleton wrapper over one private SharedPreferences file that stores primitives natively and
 * other Serializable values as Base64 text. init must run before any read or write, because every
 * path uses the preferences field. Writes share one lazily created editor under the instance lock
 * and commit at once. getParam picks the read method from the runtime class of the default value,
 * so the default's type must match the type that was saved.
 */
package oil.com.czh.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import oil.com.czh.MyApplication;

public class ShareDatasProvider {
	private static final String SP_NAME = "oil.com.oilhome";
	private SharedPreferences preferences = null;
	private SharedPreferences.Editor editor = null;
	public static ShareDatasProvider spUtil;

	private ShareDatasProvider() {
	}

	/**
	 * Creates the instance lazily under the class lock, checking again inside the lock so that two
	 * threads cannot create two instances.
	 */
	public static ShareDatasProvider getInstance() {
		if (spUtil == null) {
			synchronized (ShareDatasProvider.class) {
				if (spUtil == null)
					spUtil = new ShareDatasProvider();
			}
		}
		return spUtil;
	}

	/**
	 * Opens the file through the application context taken from MyApplication; the passed context
	 * is not used.
	 */
	public void init(Context cxt) {
		this.preferences = MyApplication.getInstance().getApplicationContext()
				.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Chooses the put method from the value's simple class name. For example, "abc" goes through
	 * putString and 5 through putInt, while a Double has no branch of its own, so it is serialized
	 * through saveObject. A null value is also serialized rather than removed.
	 */
	public synchronized void saveParam(String key, Object obj) {
		if (editor == null) {
			editor = preferences.edit();
		}
		if (obj == null) {
			saveObject(key, obj);
		} else {
			String simple = obj.getClass().getSimpleName();
			if ("String".equals(simple)) {
				editor.putString(key, (String) obj);
			} else if ("Integer".equals(simple)) {
				editor.putInt(key, (Integer) obj);
			} else if ("Boolean".equals(simple)) {
				editor.putBoolean(key, (Boolean) obj);
			} else if ("Float".equals(simple)) {
				editor.putFloat(key, (Float) obj);
			} else if ("Long".equals(simple)) {
				editor.putLong(key, (Long) obj);
			} else if (obj instanceof Serializable) {
				saveObject(key, obj);
			} else {
				// A value that is not one of the five listed types and is not Serializable cannot
				// be stored, so the caller gets an exception.
				throw new IllegalArgumentException(obj.getClass().getName()
						+ " 必须实现Serializable接口!");
			}
		}
		// commit writes synchronously and also stores anything saveObject placed in the editor.
		editor.commit();
	}

	/**
	 * @Description 保存对象
	 * @param key
	 * @param obj
	 */
	public void saveObject(String key, Object obj) {
		// Serializes with Java object streams and Base64-encodes the bytes into a string entry. It
		// only stages that entry in the editor; it does not commit, so saveParam creates the
		// editor first and commits afterwards. An IOException is logged, and nothing is staged for
		// that key.
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		try {
			ObjectOutputStream objectOutputStream = new ObjectOutputStream(
					byteArrayOutputStream);
			objectOutputStream.writeObject(obj);
			byte[] bytes = byteArrayOutputStream.toByteArray();
			String objectStr = Base64.encodeToString(bytes, Base64.DEFAULT);
			editor.putString(key, objectStr);
			Log.d(getClass().getSimpleName(), "save object success");
		} catch (IOException e) {
			e.printStackTrace();
			Log.e(getClass().getSimpleName(), "save object error");
		}
	}

	public synchronized void remove(String key) {
		if (editor == null) {
			editor = preferences.edit();
		}
		editor.remove(key);
		editor.commit();
	}

	/**
	 * @Description 获取字段属性
	 * @param key
	 * @param obj
	 *            :默认值
	 * @return 对象
	 */
	public Object getParam(String key, Object obj) {

		// A null default means the caller expects a serialized object, so the object reader is
		// used directly.
		if (obj == null)
			return getObject(key);
		String simple = obj.getClass().getSimpleName();
		if ("String".equals(simple)) {
			return preferences.getString(key, (String) obj);
		} else if ("Integer".equals(simple)) {
			return preferences.getInt(key, (Integer) obj);
		} else if ("Boolean".equals(simple)) {
			return preferences.getBoolean(key, (Boolean) obj);
		} else if ("Float".equals(simple)) {
			return preferences.getFloat(key, (Float) obj);
		} else if ("Long".equals(simple)) {
			return preferences.getLong(key, (Long) obj);
		} else {
			// For any other default type, such as Double, the stored string is deserialized if the
			// key exists; otherwise the default itself comes back.
			return preferences.contains(key) ? getObject(key) : obj;
		}
	}

	/**
	 * Holds the most recent object read by getObject.
	 */
	private Object object;

	/**
	 * @Description 获取对象
	 * @param key
	 *            :key
	 */
	public Object getObject(String key) {
		// Reverses saveObject: it decodes the Base64 string and reads one object. Any exception
		// while decoding or reading is logged and returns null, so callers must cast the result
		// and check it for null.
		byte[] bytes = Base64.decode(
				preferences.getString(key, "").getBytes(), Base64.DEFAULT);
		ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
				bytes);
		try {
			ObjectInputStream objectInputStream = new ObjectInputStream(
					byteArrayInputStream);
			object = objectInputStream.readObject();
			Log.d(getClass().getSimpleName(), "Get object success");
			return object;
		} catch (Exception e) {
			Log.e(getClass().getSimpleName(), "Get object is error");
			return null;
		}
	}
}
