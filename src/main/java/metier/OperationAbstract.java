/*
 * Base for recorded simulation operations, each carrying the date given to its setter.
 */
package metier;

import java.util.Date;

import transverse.infos.IOperationAbstract;

public abstract class OperationAbstract implements IOperationAbstract {
	private Date date;

	@Override
	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}
}
