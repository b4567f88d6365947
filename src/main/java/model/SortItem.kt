package model

/**
 * One entry of the sort dialog; type is the stored sort type (10 name, 11 size, 12 added, 13 modified).
 */
class SortItem(val title: String, val type: Int, val isSelected: Boolean)
