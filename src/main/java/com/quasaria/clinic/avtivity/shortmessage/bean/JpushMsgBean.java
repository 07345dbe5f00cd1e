package com.quasaria.clinic.avtivity.shortmessage.bean;

import java.io.Serializable;

/**
 * 极光推送短信返回的model实体类
 *
 */
public class JpushMsgBean implements Serializable {

}
