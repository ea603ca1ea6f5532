package com.ixravel.newmenu.adapter

import androidx.recyclerview.widget.RecyclerView

/** The home page's category strip; its listener (the home page) opens a tapped category. */
abstract class NewMenuCategoryAdapter(@JvmField val listener: Any?) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
