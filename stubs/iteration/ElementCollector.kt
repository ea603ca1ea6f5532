// Stands in for the collector that androidx.collection's ScatterMap slot scan emits into: it is kotlinx.coroutines'
// public FlowCollector of the map's entries.
package iteration

import app.support.PackedEntry
import kotlinx.coroutines.flow.FlowCollector

typealias ElementCollector = FlowCollector<PackedEntry>
