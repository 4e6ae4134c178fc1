package unnamed;

import com.dalvenix.link.foundation.kernel.MOBILE_COMM_TYPE;
import com.dalvenix.link.foundation.kernel.NETWORK_PROFILE_TYPE;

/**
 * The device's mobile network: phone number, operator, phone type and network class.
 */
public class DeviceNetworkInfo {
    private String phoneNumber;
    private String operatorName;
    private String operatorCode;
    private MOBILE_COMM_TYPE phoneType;
    private NETWORK_PROFILE_TYPE networkProfile;

    public String getPhoneNumber() { return phoneNumber; }
    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }

    public String getOperatorName() { return operatorName; }
    public void setOperatorName(String operatorName) { this.operatorName = operatorName; }

    public String getOperatorCode() { return operatorCode; }
    public void setOperatorCode(String operatorCode) { this.operatorCode = operatorCode; }

    public MOBILE_COMM_TYPE getPhoneType() { return phoneType; }
    public void setPhoneType(MOBILE_COMM_TYPE phoneType) { this.phoneType = phoneType; }

    public NETWORK_PROFILE_TYPE getNetworkProfile() { return networkProfile; }
    public void setNetworkProfile(NETWORK_PROFILE_TYPE networkProfile) { this.networkProfile = networkProfile; }
}
