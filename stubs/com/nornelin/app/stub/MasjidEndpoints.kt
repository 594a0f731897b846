package com.nornelin.app.stub

fun registerMasjid(s: StubServer) {
}
