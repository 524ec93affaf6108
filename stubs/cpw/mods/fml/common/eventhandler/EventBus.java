// Stand-in for FML's EventBus: calls each registered @SubscribeEvent method whose parameter accepts the event.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {

	private final List<Object[]> listeners = new ArrayList<Object[]>();

	public void register(Object target) {
		for (Method method : target.getClass().getMethods()) {
			if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes().length == 1) {
				listeners.add(new Object[] { target, method });
			}
		}
	}

	public boolean post(Event event) {
		for (Object[] listener : new ArrayList<Object[]>(listeners)) {
			Method method = (Method) listener[1];
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(listener[0], event);
				} catch (InvocationTargetException err) {
					throw err.getCause() instanceof RuntimeException ? (RuntimeException) err.getCause() : new RuntimeException(err.getCause());
				} catch (IllegalAccessException err) {
					throw new IllegalStateException(err);
				}
			}
		}
		// Always false here, where FML's bus returns whether a cancelable event ended up
		// cancelled.
		return false;
	}
}
