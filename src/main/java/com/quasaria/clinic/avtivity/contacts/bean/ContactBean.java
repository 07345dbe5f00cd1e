/*
 * Plain holder for one contact row: a type code, a name, an image, a phone number and an id.
 */
package com.quasaria.clinic.avtivity.contacts.bean;

public class ContactBean {
    private int Type;
    private String Name;
    private String Image;
    private String Tel;
    /**
     * The constructor does not set this, so it stays null until setId is called.
     */
    private String Id;
    /**
     * Fills every field except Id. There is no no-arg constructor, so callers must pass all four
     * values.
     */
    public ContactBean(int type, String name, String image, String tel) {
        this.Type = type;
        this.Name = name;
        this.Image = image;
        this.Tel = tel;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public int getType() {
        return Type;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getName() {
        return Name;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    public String getImage() {
        return Image;
    }

    public void setTel(String Tel) {
        this.Tel = Tel;
    }

    public String getTel() {
        return Tel;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
