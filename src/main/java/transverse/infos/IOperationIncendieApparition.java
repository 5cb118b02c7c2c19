/*
 * Fire operation type that adds nothing to IOperationIncendieAbtract.
 */
package transverse.infos;

public interface IOperationIncendieApparition extends IOperationIncendieAbtract {

}
