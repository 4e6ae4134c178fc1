/*
 * Forwards each start callback to the lifecycle's onStart and ignores stop.
 */
package unnamed;

public class StartingLifecycleListener implements LifecycleListener {

	@Override
	public void onStart(Lifecycle lifecycle) {
		lifecycle.onStart();
		
	}

	@Override
	public void onStop(Lifecycle lifecycle) {

	}

}
