/*
 * Declares a class with no fields or methods.
 */
package com.quasaria.clinic.avtivity.income.bean;

public class RxbusBeen {
}
