package cn.selsalia.jsydriverclient.login.captcha
