package connectivity

/**
 * A mock of one cloud API that the debug menu adds or removes (app.care.debugmenu AddMockApi,
 * RemoveMockApi). Seen only as the type those actions carry (CYCLE.md ruling 5): no members.
 */
class MockApi
