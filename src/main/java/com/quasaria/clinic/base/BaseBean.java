/*
 * Serializable response base holding an error code, error message and paging counters.
 */
package com.quasaria.clinic.base;

import java.io.Serializable;

public class BaseBean implements Serializable{
	public int ErrorCode;
	public String ErrorMessage;
	public int CurrentPage;
	public int TotalPages;
	public int ItemsPerPage;
	public int TotalItems;
}
