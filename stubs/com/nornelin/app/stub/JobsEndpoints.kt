package com.nornelin.app.stub

fun registerJobs(s: StubServer) {
}
