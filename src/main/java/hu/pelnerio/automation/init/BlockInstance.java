/*
 * Marks a static Block field for AnnotationProcessor. blockID forms the registry id; tile and item
 * optionally name a TileEntity class and an ItemBlock class, with void.class meaning none.
 */
package hu.pelnerio.automation.init;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface BlockInstance {

	public String blockID();

	public Class<?> tile() default void.class;
	public Class<?> item() default void.class;
	
}
