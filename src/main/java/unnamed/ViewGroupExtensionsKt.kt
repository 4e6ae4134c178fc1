/*
 * Adds a bounds-checked child lookup and sequence or iterator access over a ViewGroup's children.
 * asSequence builds a fresh childIterator for each pass. Every hasNext reads childCount live, so
 * children added or removed during a pass change what is visited.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * ViewGroup 扩展方法
 */

/**
 * 根据索引获取子View
 * 如果索引越界，抛出IndexOutOfBoundsException
 */
fun ViewGroup.getChildOrThrow(index: Int): View {
    // getChildAt gives null for an index out of range, and that null becomes the exception.
    return getChildAt(index) ?: throw IndexOutOfBoundsException("Index: $index, Size: $childCount")
}

/**
 * 将ViewGroup转换为View序列
 */
fun ViewGroup.asSequence(): Sequence<View> = object : Sequence<View> {
    override fun iterator() = childIterator()
}

/**
 * 创建一个遍历View的可变迭代器
 */
fun ViewGroup.childIterator(): MutableIterator<View> {
    var currentIndex = 0

    return object : MutableIterator<View> {
        override fun next(): View {
            return getChildAt(currentIndex++) ?: throw IndexOutOfBoundsException()
        }

        override fun hasNext(): Boolean = currentIndex < childCount

        /**
         * The index is decremented first, which removes the child just returned by next. The
         * following child shifts down into that slot, so next returns it.
         */
        override fun remove() = removeViewAt(--currentIndex)
    }
}
