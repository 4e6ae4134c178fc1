// Stand-in for TalkingData's TalkingDataProfile (com.tendcloud.tenddata): a user profile handed to
// onRegister/onLogin.
package com.tendcloud.tenddata;

public class TalkingDataProfile {
    private TalkingDataProfileType type;
    private String name;

    public static TalkingDataProfile createProfile() {
        return new TalkingDataProfile();
    }

    public TalkingDataProfile setType(TalkingDataProfileType type) {
        this.type = type;
        return this;
    }

    public TalkingDataProfile setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public String toString() {
        return "TalkingDataProfile(type=" + type + ", name=" + name + ")";
    }
}
