/*
 * Fire operation type that extends IOperationIncendieAbtract with no methods of its own.
 */
package transverse.infos;

public interface IOperationIncendieDisparition extends
		IOperationIncendieAbtract {

}
