package unnamed

object ReportRequests {
    /**
     * Reports an episode (tip-off type MOVIEITEM, its episode id as the target) with the given reason.
     */
    @JvmStatic
    fun create(episode: Episode, reason: String): ApiRequest<ReportResult, TipOffApi.TipOffRequest> =
        createReportRequest(TipOffApi.TipOffRequest().apply {
            type = MovieKind.MOVIEITEM.code
            id = (episode as NumberedEpisode).episodeId
        }, reason)
}
