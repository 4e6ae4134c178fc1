// Stand-in for the Getui push SDK's Tag (com.igexin.sdk): a named tag for a device.
package com.igexin.sdk;

public class Tag {
    private String name;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "Tag(" + name + ")";
    }
}
