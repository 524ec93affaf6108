/*
 * Marks a static field that AnnotationProcessor fills with the custom item made for the block with
 * the same blockID.
 */
package hu.pelnerio.automation.init;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ItemInstance {

	public String blockID() default "";
	public String itemID() default "";
	
}
