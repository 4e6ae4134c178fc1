/*
 * Indexes a fixed set of CA certificates by subject, so that OkHttp's trust-root lookup can find
 * the certificate that signed a given one.
 */
package unnamed

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal
import okhttp3.internal.tls.TrustRootIndex

/**
 * 将CA证书注册为受信证书（可以同时缓存多个CA证书）
 */
class CaCertificateStore(vararg caCerts: X509Certificate) : TrustRootIndex {
    /**
     * Several certificates may share one subject, and the set keeps all of them; certificates that
     * are equal to each other collapse into one.
     */
    private val certsBySubject: Map<X500Principal, Set<X509Certificate>>

    init {
        val rootsBuilder: MutableMap<X500Principal, MutableSet<X509Certificate>> = mutableMapOf()

        caCerts.forEach {
            rootsBuilder.getOrPut(it.subjectX500Principal) { mutableSetOf() }.add(it)
        }

        certsBySubject = rootsBuilder
    }

    /**
     * Candidates are the certificates whose subject equals cert's issuer. The first one whose
     * public key verifies cert's signature is returned, and any exception from verify counts as no
     * match. Returns null when no candidate verifies.
     */
    override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
        val subject = cert.issuerX500Principal
        val verifiedSubject = certsBySubject[subject]?.find {
            try {
                cert.verify(it.publicKey)
                true
            } catch (e: Exception) {
                false
            }
        }
        return verifiedSubject
    }

    /**
     * Two stores are equal when they index the same certificates under the same subjects.
     */
    override fun equals(other: Any?): Boolean {
        return other === this || other is CaCertificateStore && other.certsBySubject == certsBySubject
    }

    override fun hashCode(): Int {
        return certsBySubject.hashCode()
    }
}
