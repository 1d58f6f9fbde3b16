// Stand-in for xUtils 2.x, not the library: @OnKey as the app's code uses it; com.lidroid.xutils.ViewUtils binds it (View.OnKeyListener, boolean method(View, int, KeyEvent)).
package com.lidroid.xutils.view.annotation.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OnKey {

	int[] value();
}
