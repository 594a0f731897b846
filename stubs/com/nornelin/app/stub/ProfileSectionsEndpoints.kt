package com.nornelin.app.stub

fun registerProfileSections(s: StubServer) {
}
