// Stand-in for TalkingData's TalkingDataProfileType (com.tendcloud.tenddata), not served by any
// Maven registry.
package com.tendcloud.tenddata;

public enum TalkingDataProfileType {
    ANONYMOUS,
    REGISTERED
}
