// Stand-in for xUtils 2.x, not the library: @ViewInject as the app's code uses it; com.lidroid.xutils.ViewUtils injects it.
package com.lidroid.xutils.view.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewInject {

	int value();

	int parentId() default 0;
}
