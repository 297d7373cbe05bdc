package com.dralavik.sql.sproc;

import java.io.Serializable;

/**
 * One parameter of a statement or procedure: its name, its java.sql.Types type and its value.
 */
public class SqlParamObject implements Serializable {

	public String name;
	public int sqlType;
	public Object value;

	public SqlParamObject(String name, int sqlType, Object value) {
		this.name = name;
		this.sqlType = sqlType;
		this.value = value;
	}
}
