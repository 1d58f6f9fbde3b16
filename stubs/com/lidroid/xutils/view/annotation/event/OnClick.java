// Stand-in for xUtils 2.x, not the library: @OnClick as the app's code uses it; com.lidroid.xutils.ViewUtils binds it (View.OnClickListener, method(View)).
package com.lidroid.xutils.view.annotation.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OnClick {

	int[] value();
}
