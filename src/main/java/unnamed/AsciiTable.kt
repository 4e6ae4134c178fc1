/*
 * Renders lists of values as a text table framed with box-drawing characters, returned as one
 * string. The constructor turns every value into a string and checks that all rows have the same
 * width, and the header too if given. render() splits cells on line breaks and measures each
 * column. If maxWidth is set, it shrinks or stretches columns by weight and wraps text that no
 * longer fits. It then writes the frame and the text into a space-filled character grid.
 */
package unnamed

import kotlin.math.floor

class AsciiTable(
    headers: List<Any?>?, datas: List<List<Any?>>?
) {
    /**
     * Sizing settings for one column; weight is its share when the table is shrunk or stretched,
     * and minWidth is only summed to check maxWidth.
     */
    class Cell {
        var weight = 0
        var minWidth = 0
    }

    /**
     * Null values become empty strings, here and in rows.
     */
    val headers = headers?.map { it?.toString() ?: "" }
    val rows = datas?.map { row ->
        row.map { it?.toString() ?: "" }
    }
    /**
     * Null when there are neither headers nor rows; otherwise one Cell per column.
     */
    val columns: List<Cell>?
    val columnCount: Int
    val rowCount: Int

    /**
     * Zero or less means no width limit; render only resizes when this is positive.
     */
    var maxWidth = 0
    /**
     * Only matters when the table is narrower than maxWidth; without it, narrow tables keep their
     * natural width.
     */
    var stretchColumns = false


    /**
     * Builds a one-column table with one row per value, giving the column weight 1 so it can be
     * resized.
     */
    constructor(data: List<Any?>, header: Any?) : this(
        header.letNotNull { listOf(header) },
        data.map { listOf(it) },
    ) {
        columns!![0].weight = 1
    }

    /**
     * Double lines draw the outer frame and the header separator, and single lines draw the lines
     * between data rows and columns.
     */
    enum class BorderChar(val symbol: Char) {
        LEFT_TOP('╔'),
        MID_TOP('╤'),
        RIGHT_TOP('╗'),
        TOP('═'),
        LEFT_HEADER_MID('╠'),
        MID_HEADER_MID('╪'),
        RIGHT_HEADER_MID('╣'),
        HEADER_MID('═'),
        LEFT_ROW_MID('╟'),
        MID_ROW_MID('┼'),
        RIGHT_ROW_MID('╢'),
        ROW_MID('─'),
        LEFT_ROW('║'),
        RIGHT_ROW('║'),
        MID_ROW('│'),
        LEFT_BOTTOM('╚'),
        MID_BOTTOM('╧'),
        RIGHT_BOTTOM('╝'),
        BOTTOM('═'),
        LINEBREAK('\n');
    }

    init {
        // Only the first row is compared with the headers; the next check makes all other rows
        // match it.
        if (headers != null && headers.isNotEmpty() && datas != null && datas.isNotEmpty()) {
            require(headers.size == datas[0].size) { "表头的数量和数据数量不一致" }
        }

        if (datas != null && datas.isNotEmpty()) {
            val size = datas[0].size
            val error = datas.firstOrNull { it.size != size }
            require(error == null) { "数据行数量不一致" }
        }

        columns = run {
            // Headers decide the column count when present; otherwise the first row does.
            if (!headers.isNullOrEmpty()) {
                headers.map { Cell() }
            } else if (!datas.isNullOrEmpty()) {
                datas[0].map { Cell() }
            } else {
                null
            }
        }

        columnCount = columns?.size ?: 0

        rowCount = rows?.size ?: 0

    }


    fun render(): String {
        if (headers.isNullOrEmpty() && rows.isNullOrEmpty()) {
            return ""
        }
        // When headers exist they sit at index 0, which is why the row loop below skips index 0.
        val dataWithHeader = mutableListOf<List<List<String>>>()
        if (!headers.isNullOrEmpty()) {
            dataWithHeader.add(headers.map { it.split("\n") })
        }
        if (rows != null) {
            dataWithHeader.addAll(rows.map { row ->
                row.map { it.split("\n") }
            })
        }
        val dataWithDups = dataWithHeader.toList()

        val columnWidths = mutableListOf<Int>()
        for (i in 0 until columnCount) {
            columnWidths.add(0)
        }

        for (rowWithDups in dataWithDups) {
            for ((i, content) in rowWithDups.withIndex()) {
                // A column's width is its longest line in String.length units, over the header and
                // every row.
                columnWidths[i] = content.fold(columnWidths[i]) { width, line -> maxOf(width, line.length) }
            }
        }

        var tableWidth = columnWidths.sum()

        // Example of shrinking: tableWidth 30, maxWidth 20 and two columns of weight 1 give
        // reduceSum 10 and perWeight 5, so each column loses 5.
        if (maxWidth > 0) {
            val minRequiredWidth = run {
                columns?.sumOf { it.minWidth } ?: 0
            }
            // Checked whenever maxWidth is set, even if the table already fits.
            require(minRequiredWidth <= maxWidth) { "设置的表格最大宽度小于一行的最小宽度" }
            if (tableWidth > maxWidth) {
                val reduceSum = tableWidth - maxWidth
                val weightSum = columns?.sumOf { it.weight } ?: 0
                require(weightSum != 0) { "没有设置可以伸缩的列" }

                // Flooring can leave part of the reduction unshared; reducing 7 over weight 2
                // gives perWeight 3, so the table shrinks by 6.
                val perWeight = floor(reduceSum.toFloat() / weightSum).toInt()

                for (i in columnWidths.indices) {
                    // Weight-0 columns keep their width. Otherwise no column drops below 1, unless
                    // it was already 0.
                    columnWidths[i] = maxOf(columnWidths[i] - perWeight * (columns?.get(i)?.weight ?: 0), minOf(columnWidths[i], 1))
                }
            } else if (tableWidth < maxWidth) {
                if (stretchColumns) {
                    val addSum = maxWidth - tableWidth
                    val weightSum = columns?.sumOf { it.weight } ?: 0
                    require(weightSum != 0) { "没有设置可以伸缩的列" }

                    val perWeight = floor(addSum.toFloat() / weightSum).toInt()

                    for (i in columnWidths.indices) {
                        // Extra width goes only to weighted columns; as above, the remainder after
                        // flooring is dropped.
                        columnWidths[i] += perWeight * (columns?.get(i)?.weight ?: 0)
                    }
                }
            }
        }

        // Recomputed so the buffer is sized for the adjusted widths.
        tableWidth = columnWidths.sum()

        val re = dataWithDups.map { row ->
            row.mapIndexed { idx, cell ->
                mutableListOf<String>().apply {
                    val width = columnWidths[idx]
                    cell.forEach { line ->
                        if (line.length > width) {
                            // Only lines longer than the final column width are wrapped, so one
                            // cell line may turn into several.
                            addAll(TextWrapper.wrap(line, width))
                        } else {
                            add(line)
                        }
                    }
                }.toList()
            }
        }

        // Shadows the columnCount property with the column count of the first rendered row.
        val columnCount = re[0].size
        // Each row's height is its tallest cell, counted in text lines after wrapping.
        val row_lines = re.map { row ->
            row.maxOf { column -> if (column.size == 1) 1 else column.size }
        }
        val default_space = 1

        // room for every text line and border line, each with its column separators, left border and line break
        val buf =
            CharArray((tableWidth + default_space * columnCount + 1 + 1) * (row_lines.sum() + re.size + 1)) { ' ' }.let {
                CharArrayBuffer(it)
            }.let {
                CharGridWriter(it)
            }


        // Top border: a TOP run and a MID_TOP for each column. The last MID_TOP is stepped back
        // over and replaced by RIGHT_TOP.
        columnWidths.forEachWithEdges { first, last, colWidth ->
            if (first) {
                buf.write(BorderChar.LEFT_TOP.symbol)
            }
            buf.write(BorderChar.TOP.symbol, colWidth)
            buf.write(BorderChar.MID_TOP.symbol)
            if (last) {
                buf.position = buf.position - 1
                buf.write(BorderChar.RIGHT_TOP.symbol)
                buf.write(BorderChar.LINEBREAK.symbol)
            }
        }

        if (!headers.isNullOrEmpty()) {
            val headerRow = re[0]
            val rowHight = headerRow.maxOf { c -> if (c.size == 1) 1 else c.size }
            for (i in 0 until rowHight) {
                columnWidths.forEachIndexedWithEdges { first, last, idx, width ->
                    if (first) {
                        buf.write(BorderChar.LEFT_ROW.symbol)
                    }

                    // A cell with fewer lines than the row height writes nothing on the extra
                    // lines.
                    headerRow[idx].getOrNull(i)?.let {
                        GridTextAppender.append(buf, it, true)
                    }

                    // Moves past the whole column whatever the text length, so padding and blank
                    // lines come from the array's space fill.
                    buf.position = buf.position + width

                    buf.write(BorderChar.MID_ROW.symbol)

                    if (last) {
                        // Overwrites the last column separator with the right border before ending
                        // the line.
                        buf.position = buf.position - 1
                        buf.write(BorderChar.RIGHT_ROW.symbol)
                        buf.write(BorderChar.LINEBREAK.symbol)

                    }
                }
            }

            // A table with only headers closes right under the header row; otherwise the double
            // HEADER_MID line separates it from the data.
            if (rows.isNullOrEmpty()) {
                columnWidths.forEachWithEdges { first, last, width ->
                    if (first) buf.write(BorderChar.LEFT_BOTTOM.symbol)
                    buf.write(BorderChar.BOTTOM.symbol, width)

                    buf.write(BorderChar.MID_BOTTOM.symbol)
                    if (last) {
                        buf.position = buf.position - 1
                        buf.write(BorderChar.RIGHT_BOTTOM.symbol)
                        buf.write(BorderChar.LINEBREAK.symbol)
                    }
                }
            } else {
                columnWidths.forEachWithEdges { first, last, width ->
                    if (first) buf.write(BorderChar.LEFT_HEADER_MID.symbol)
                    buf.write(BorderChar.HEADER_MID.symbol, width)

                    buf.write(BorderChar.MID_HEADER_MID.symbol)
                    if (last) {
                        buf.position = buf.position - 1
                        buf.write(BorderChar.RIGHT_HEADER_MID.symbol)
                        buf.write(BorderChar.LINEBREAK.symbol)
                    }
                }
            }
        }

        for ((idx, row) in re.withIndex()) {

            // the header row has already been written above
            if (idx == 0 && !headers.isNullOrEmpty()) continue

            val rowHight = row.maxOf { c -> if (c.size == 1) 1 else c.size }

            for (i in 0 until rowHight) {
                columnWidths.forEachIndexedWithEdges { first, last, idx, width ->
                    if (first) {
                        buf.write(BorderChar.LEFT_ROW.symbol)
                    }

                    row[idx].getOrNull(i)?.let {
                        GridTextAppender.append(buf, it, true)
                    }

                    buf.position = buf.position + width

                    buf.write(BorderChar.MID_ROW.symbol)

                    if (last) {
                        buf.position = buf.position - 1
                        buf.write(BorderChar.RIGHT_ROW.symbol)
                        buf.write(BorderChar.LINEBREAK.symbol)

                    }

                }
            }

            // Single lines separate data rows; only the last row gets the bottom border.
            if (idx != re.size - 1) {
                columnWidths.forEachWithEdges { first, last, width ->
                    if (first) buf.write(BorderChar.LEFT_ROW_MID.symbol)
                    buf.write(BorderChar.ROW_MID.symbol, width)
                    buf.write(BorderChar.MID_ROW_MID.symbol)
                    if (last) {
                        buf.position = buf.position - 1
                        buf.write(BorderChar.RIGHT_ROW_MID.symbol)
                        buf.write(BorderChar.LINEBREAK.symbol)
                    }
                }
            } else {
                columnWidths.forEachWithEdges { first, last, width ->
                    if (first) buf.write(BorderChar.LEFT_BOTTOM.symbol)
                    buf.write(BorderChar.BOTTOM.symbol, width)
                    buf.write(BorderChar.MID_BOTTOM.symbol)
                    if (last) {
                        buf.position = buf.position - 1
                        buf.write(BorderChar.RIGHT_BOTTOM.symbol)
                        buf.write(BorderChar.LINEBREAK.symbol)
                    }
                }
            }
        }

        return buf.toString()
    }

    /**
     * Renders through SafeRunner.runOrDefault with an empty-string default.
     */
    override fun toString() = SafeRunner.runOrDefault("") { render() }

}
