/*
 * Fire operation kind with no data beyond the fire and the date.
 */
package metier;

import transverse.infos.IOperationIncendieDisparition;

public class OperationIncendieDisparition extends OperationIncendieAbstract
		implements IOperationIncendieDisparition {
}
