/*
 * Carries one int, State, for an authentication status.
 */
package com.quasaria.clinic.avtivity.usercenter.bean;

public class HospitalAuthenticationState {

    public int State;  //描述：认证状态
}
