package connectivity

/**
 * A mock of one cloud API that the debug menu adds or removes (app.care.debugmenu AddMockApi,
 * RemoveMockApi). Seen only as the type those actions carry: no members.
 */
class MockApi
