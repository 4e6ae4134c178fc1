/*
 * Builds the API requests for the upgrade check and for an auxiliary endpoint, and copies parsed
 * upgrade data into an UpgradeInfo.
 */
package unnamed

fun buildProfileRequest(): ApiRequest<UpgradeData, UpgradeApi.Request> {
    val builder = UpgradeApi.Request()
    val version = VersionInfo()
    // The request carries the app's current version name, code, channel and variant from the
    // config.
    version.versionName = ConfigHolder.get(getApplication()).versionName
    version.versionCode = ConfigHolder.get(getApplication()).versionCode.toLong()
    builder.setVersion(version)
    builder.setChannel(ConfigHolder.get(getApplication()).channel)
    builder.setVariant(ConfigHolder.get(getApplication()).variant)
    // The upgrade request sets false and CryptoMode.EXCHANGE_KEY explicitly, while the auxiliary
    // request relies on ApiRequest's defaults.
    return ApiRequest(builder, UpgradeApi.apiPath(), false, CryptoMode.EXCHANGE_KEY)
}

fun buildAuxRequest(): ApiRequest<AuxApi.Response, AuxApi.Request> {
    return ApiRequest(AuxApi.Request(), AuxApi.apiPath())
}

fun fillProfile(profile: UpgradeInfo, data: UpgradeData) {
    // Missing versions fall back to an empty name and code 0, so an absent minimum version reads
    // as code 0.
    profile.setLatestVersionName(data.latestVersion?.versionName ?: "")
    profile.setLatestVersionCode(data.latestVersion?.versionCode ?: 0L)
    profile.setMinVersionCode(data.minVersion?.versionCode ?: 0L)
    profile.setDescription(data.description)
    profile.setDownloadUrl(data.downloadUrl)
}
