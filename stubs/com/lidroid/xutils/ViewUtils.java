// Stand-in for xUtils 2.x, not the library: ViewUtils, the members the app calls.
// inject(Activity) and inject(Object, View) fill @ViewInject fields by findViewById and bind @OnClick, @OnItemClick
// and @OnKey methods by reflection, private members included, over the handler's class and its
// superclasses up to (not including) the android and java classes. A view that is not found is skipped.
package com.lidroid.xutils;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.lidroid.xutils.view.annotation.event.OnKey;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ViewUtils {

	/** Views are looked up in the activity's content. */
	public static void inject(Activity activity) {
		injectViews(activity, activity);
	}

	/** Views are looked up under view. */
	public static void inject(Object handler, View view) {
		injectViews(handler, view);
	}

	private static void injectViews(final Object handler, Object source) {
		// Superclasses first, so that a subclass's binding of the same id wins.
		List<Class<?>> classes = new ArrayList<Class<?>>();
		for (Class<?> c = handler.getClass(); c != null; c = c.getSuperclass()) {
			String name = c.getName();
			if (name.startsWith("android.") || name.startsWith("java.")) {
				break;
			}
			classes.add(0, c);
		}
		for (Class<?> c : classes) {
			for (Field field : c.getDeclaredFields()) {
				ViewInject inject = field.getAnnotation(ViewInject.class);
				if (inject == null) {
					continue;
				}
				View view = find(source, inject.value(), inject.parentId());
				// A view that is not found, or not of the field's type, is skipped, as the library does
				if (view == null || !field.getType().isInstance(view)) {
					continue;
				}
				field.setAccessible(true);
				try {
					field.set(handler, view);
				} catch (IllegalAccessException e) {
					throw new RuntimeException(field.toString(), e);
				}
			}
			for (final Method method : c.getDeclaredMethods()) {
				OnClick onClick = method.getAnnotation(OnClick.class);
				OnItemClick onItemClick = method.getAnnotation(OnItemClick.class);
				OnKey onKey = method.getAnnotation(OnKey.class);
				if (onClick == null && onItemClick == null && onKey == null) {
					continue;
				}
				method.setAccessible(true);
				if (onClick != null) {
					for (int id : onClick.value()) {
						View view = find(source, id, 0);
						if (view != null) {
							view.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									invoke(method, handler, v);
								}
							});
						}
					}
				}
				if (onItemClick != null) {
					for (int id : onItemClick.value()) {
						View view = find(source, id, 0);
						if (view != null) {
							((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> parent, View v, int position, long rowId) {
									invoke(method, handler, parent, v, position, rowId);
								}
							});
						}
					}
				}
				if (onKey != null) {
					for (int id : onKey.value()) {
						View view = find(source, id, 0);
						if (view != null) {
							view.setOnKeyListener(new View.OnKeyListener() {
								@Override
								public boolean onKey(View v, int keyCode, KeyEvent event) {
									return (Boolean) invoke(method, handler, v, keyCode, event);
								}
							});
						}
					}
				}
			}
		}
	}

	private static View find(Object source, int id, int parentId) {
		if (parentId != 0) {
			View parent = find(source, parentId, 0);
			return parent == null ? null : parent.findViewById(id);
		}
		if (source instanceof Activity) {
			return ((Activity) source).findViewById(id);
		}
		return ((View) source).findViewById(id);
	}

	private static Object invoke(Method method, Object handler, Object... args) {
		try {
			return method.invoke(handler, args);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			if (cause instanceof Error) {
				throw (Error) cause;
			}
			throw new RuntimeException(cause);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(method.toString(), e);
		}
	}
}
