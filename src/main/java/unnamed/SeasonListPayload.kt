package unnamed

/**
 * Reply of the season (movie) list API: a page of movies in the ApiPayload shape.
 */
class SeasonListPayload : ApiPayload()
