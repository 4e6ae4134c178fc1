package unnamed

/** Category of a Wi-Fi in the list: blue key, open or common. */
typealias WifiCategory = RoomType
