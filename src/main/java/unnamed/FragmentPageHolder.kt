package unnamed

typealias FragmentPageHolder = com.dalvenix.movie.ui.view.viewpager2.FragmentPageHolder
