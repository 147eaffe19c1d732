package org.torbelor.web.enums;

/**
 * Where a view puts its extra columns: before or after the data columns.
 */
public enum PositionOfExtraColumnsType {
	FRONT, BACK
}
