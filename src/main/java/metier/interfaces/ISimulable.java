/*
 * A Runnable that redeclares run, so implementers are started like any thread task.
 */
package metier.interfaces;

public interface ISimulable extends Runnable {

	@Override
	public void run();
}
