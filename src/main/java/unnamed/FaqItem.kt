package unnamed

/**
 * A question and answer shown as a card in the Wi-Fi list.
 */
class FaqItem(
    val title: String,
    val message: String,
    val icon: String,
    val label: String,
    val id: String
)
