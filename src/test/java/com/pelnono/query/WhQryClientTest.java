package com.pelnono.query;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

public class WhQryClientTest
{
    /**
     * JUnit 4 builds a new test instance per test method, so each test gets a fresh client and an
     * empty result buffer.
     */
    private final WhQryClient client = new WhQryClient();
    private final StringBuffer result = new StringBuffer();

    @Before
    public void connect()
    {
        assertTrue(client.initialize() && client.setConnect("127.0.0.1"));
    }

    @Test
    public void resSyncAnswersEachScopeOfOneType()
    {
        int dept = QryTypeDef.QRY_DETAIL | QryTypeDef.QRY_CMD_DETAIL_DEPT;
        // This call's return code is not checked, but its records stay in result, so the assertion
        // below covers both calls' output in order.
        client.qryResSync(dept, QryFlagDef.QRY_FLAG_ONELEVEL, "10", "", 10, result);
        assertEquals(0, client.qryResSync(dept, QryFlagDef.QRY_FLAG_SUBTREE, "10", "Sales", 10, result));
        assertEquals("Sales\nIT\nSales\nSales East\n", result.toString());
    }

    @Test
    public void otherQueriesAnswerTheirRecords()
    {
        // Only the last return code is asserted; the expected string holds one record per call, in
        // call order.
        client.qryUserAppModules("bob", "a1", 10, result);
        client.qryAppUnprocUser("bob", "a1", "10", "", 10, result);
        client.qryExchangeRoute("10", "", "bob", "a1", 10, result);
        client.qryDomainRelation("", "d1", "bob", 10, result);
        client.qryUserExchange("10", "a1", 10, result);
        client.qryOrgExchange("10", "a1", 10, result);
        client.qryAppExchange("10", "a1", 10, result);
        assertEquals(0, client.qrySealInfo("s1", "png", 10, result));
        assertEquals("orders\namy\nr1\nd2\nu1\no1\na2\nseal\n", result.toString());
    }

    @Test
    public void deptPageGivesOnePageAndTheTotal()
    {
        StringBuffer total = new StringBuffer();
        // These arguments return a single record, IT, while total still reports all 3 matching
        // departments.
        assertEquals(0, client.qryDeptPage("10", "", 2, 1, 10, result, total));
        assertEquals("IT\n", result.toString());
        assertEquals("3", total.toString());
    }

    @Test
    public void queriesFailWithoutConnection()
    {
        // An empty address makes setConnect fail and the query return -1; reconnecting and then
        // terminating makes queries fail again without writing anything to result.
        assertFalse(client.setConnect(""));
        assertEquals(-1, client.qrySealInfo("s1", "png", 10, result));
        assertTrue(client.setConnect("127.0.0.1"));
        client.terminate();
        assertEquals(-1, client.qrySealInfo("s1", "png", 10, result));
        assertEquals("", result.toString());
    }

    @Test
    public void listenerHearsEachQuery()
    {
        StringBuffer heard = new StringBuffer();
        // The listener is registered through the class rather than this instance; the expected
        // text joins code 0, the component name and the record text.
        WhQryClient.setQryInterface((code, type, tag, component, index, text) -> heard.append(code + component + text));
        client.qrySealInfo("s1", "png", 10, result);
        assertEquals("0qrySealInfoseal\n", heard.toString());
    }
}
