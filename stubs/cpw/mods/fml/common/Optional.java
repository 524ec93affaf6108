// Stand-in for FML's @Optional: plain annotations here, nothing is stripped.
package cpw.mods.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class Optional {

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Interface {
		String iface();

		String modid();
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Method {
		String modid();
	}
}
