package com.quasaria.clinic.avtivity.systeminfo.bean;

/**
 * One face of the chat face panel: image is the number of its picture (drawable "ee_" + image),
 * sign is the text token, such as "[微笑]", put into the message for it.
 */
public class FaceContent {

    private String image;
    private String sign;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
