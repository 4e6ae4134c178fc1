package unnamed

/**
 * 电影种类
 */
enum class MovieKind(val code: Int) {
    //电影类型
    MOVIE(1),
    //电影集
    MOVIEITEM(2)
}
