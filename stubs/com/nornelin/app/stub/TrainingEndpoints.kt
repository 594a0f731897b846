package com.nornelin.app.stub

fun registerTraining(s: StubServer) {
}
