package unnamed

import com.dalvenix.movie.ui.bean.EpisodeBean

/**
 * The report (tip-off) body for a whole drama of the list.
 */
fun EpisodeBean.toReportData(): TipOffApi.TipOffRequest = TipOffApi.TipOffRequest().apply {
    type = MovieKind.MOVIE.code
    id = this@toReportData.id
}

/**
 * The tip-off request for a report body with the given content.
 */
fun createReportRequest(data: TipOffApi.TipOffRequest, content: String): ApiRequest<ReportResult, TipOffApi.TipOffRequest> =
    ApiRequest(data.apply { this.content = content }, TipOffApi.PATH)
