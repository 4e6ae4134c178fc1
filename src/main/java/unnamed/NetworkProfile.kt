/*
 * A read-only description of a network: its name, its profile type and its mobile communication
 * type.
 */
package unnamed

import com.dalvenix.link.foundation.kernel.MOBILE_COMM_TYPE
import com.dalvenix.link.foundation.kernel.NETWORK_PROFILE_TYPE

public interface NetworkProfile {

    /**
     * 网络名称
     */
    public val name: String


    /**
     * 类型
     */
    public val profileType: NETWORK_PROFILE_TYPE

    /**
     * 通信制式
     */
    public val commType: MOBILE_COMM_TYPE

}
