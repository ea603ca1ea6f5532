package com.ixravel.newmenu.adapter

/** The menu's item list; its listener (the menu presenter) opens a tapped item. */
class MenuAdapter(@JvmField val listener: Any?)
