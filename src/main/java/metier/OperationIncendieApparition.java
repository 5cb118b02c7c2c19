/*
 * Fire operation kind with no data beyond the fire and the date.
 */
package metier;

import transverse.infos.IOperationIncendieApparition;

public class OperationIncendieApparition extends OperationIncendieAbstract
		implements IOperationIncendieApparition {
}
